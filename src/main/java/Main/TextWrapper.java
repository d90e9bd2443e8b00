/*
 * Breaks a string into lines no wider than maxWidth pixels and groups them into pages of
 * maxHeight, all in the constructor. draw() then paints one page and countPages() reports how many
 * pages there are. Markers in the input are read as wrapping goes: a newline ends a line, "\n\\"
 * also ends a paragraph and "\n|" forces a page end. A '~' marks a spot where a word may be split
 * with a hyphen. Each line is stored as a TextLine whose flags record what followed it.
 */
package Main;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

class TextWrapper {
    private Font font;
    private int maxHeight;
    private int maxWidth;    
    private int lineHeight;
    private StringBuffer remaining;
    private Vector lines = new Vector();
    byte[] charWidths;
    
    // widths of printable ASCII and Latin-1 letters are cached
    private final int measure(char b) {
        if ((b>=' ' && b<127) ||
                (b >= 192 && b < 256)) {
           
            // A cached 0 means not yet measured, so a zero-width character is measured again on
            // each call.
            if (charWidths[b] == 0) {
                charWidths[b] = (byte) font.charWidth(b);
            }
            return charWidths[b];
        } else if (font!=null) {
            return font.charWidth(b);
        } else {
            return 0;
        }
    }
    
    TextWrapper(String text,int maxWidth,int maxHeight,int lineHeight,Font font) {
                
        remaining=new StringBuffer(text);
        
        this.lineHeight=lineHeight;
        this.maxHeight=maxHeight;
        this.maxWidth=maxWidth;
        int y=0;
        
        int singleLineLength=0;
 
        int lastSpace=-1;
        charWidths = new byte[256];
        this.font=font;

        do { /* while (remaining.length() > 0); */            
            int lineLength=0;
             singleLineLength = 0;
             lastSpace=-1;                
                     
    		
            int i=0;
            for (;i<remaining.length();) {                
                char b = remaining.charAt(i);               
                // Input \r and \t are dropped so the two can serve below as internal paragraph and
                // page markers.
                if (b == '\r' || b == '\t') {
                	remaining.deleteCharAt(i);
                	continue;

                }
                // "\n\\" ends a paragraph, "\n|" ends a page
                if (b == '\n') {
                    if (i < remaining.length() -1) {
                        char c = remaining.charAt(i+1);
                        if (c == '\\') {
                            remaining.deleteCharAt(i+1);
                            remaining.setCharAt(i, '\r');
                        } else if (c == '|') {
                            remaining.deleteCharAt(i+1);
                            remaining.setCharAt(i, '\t');
                        }                        
                    }
                	break;
                } else if (b == '~' ) {
                    // '~' marks a place where a word may be hyphenated
                    if (singleLineLength <= maxWidth && singleLineLength + measure('-') > maxWidth) {
                        // Break at the last space or '~' so the hyphen is added there; with
                        // neither, break at this '~' without a hyphen.
                        if (lastSpace != -1) {                            
                            i = lastSpace;
                        } else if (i > 0) {
                            remaining.setCharAt(i, ' ');
                        }                        
                        break;
                    }
                    lastSpace = i;
                } else if (b == ' ') {  
                    if (singleLineLength <= maxWidth && singleLineLength + measure(' ') > maxWidth) {
                        break;
                    }
                    lastSpace = i;
                }
                singleLineLength+=measure(b);

                // Break at the last space or '~'; with neither, the line ends before the
                // overflowing character, at a space put there, so that character starts the next.
                if (singleLineLength > maxWidth) {
                    if (lastSpace != -1) {
                        i = lastSpace;
                    } else if (i > 0) {
                        remaining.insert(i, ' ');
                    }
                    break;
                }
                ++i;
            }
                
            // i now indexes the break character: the newline or marker, the chosen space or '~',
            // the space inserted before an overflowing character, or the end of the text.
            lineLength=i;    
    		
            // Nothing left ends wrapping; a line of no characters, as at a blank line, is kept.
            if(remaining.length() == 0) break;

            char breakChar=' ';
            // At the end of the text there is no break character, and a space is assumed.
            if (lineLength < remaining.length()) {
                breakChar = remaining.charAt(lineLength);
            }

            StringBuffer wrapStr = new StringBuffer(lineLength);
            char[] preSpaceChars = new char[lineLength];
            remaining.getChars(0,lineLength, preSpaceChars,0);

            wrapStr.append(preSpaceChars);

            for (i = lineLength-1; i >= 0; --i) {
                // Hyphenation marks inside the line are removed; only a '~' at the break becomes a
                // visible hyphen.
                if (wrapStr.charAt(i) == '~') {
                    wrapStr.deleteCharAt(i);
                }
            }            
            
            if (breakChar == '~') {
                wrapStr.append('-');
            }
                
            int fl = ((breakChar == '\r' ? TextLine.PARAGRAPH_END : 0)
            | (breakChar == '\t' ? TextLine.PAGE_END : 0));

            // Layout reserves half a line after a paragraph end, as draw() moves.
            y+=lineHeight;
            if (breakChar == '\r') y+=lineHeight/2;		

            // Example with lineHeight 10 and maxHeight 35: after three lines y is 30, and 30 + 10
            // > 35, so the third line ends the page and y restarts at 0.
            if (y + lineHeight > maxHeight) {
                fl|=TextLine.PAGE_END;
            }                               
            TextLine txt = new TextLine();
            txt.text = new String(wrapStr);
            txt.flags=fl;
                
            lines.addElement(txt);
    		
            // The extra character removes the break character too, so a space at a break is not
            // carried to the next line.
            remaining.delete(0, lineLength + 1);
    		
            if ((fl & TextLine.PAGE_END) != 0) {
                y=0;
            }

        }	while (remaining.length() > 0);
	
    }
    
    final void draw(Graphics g,int x,int y,int page) {
        int pe=0;
        int line = 0;
        
        // Page p starts after the p-th PAGE_END line. A page past the last leaves line at 0, which
        // draws the first page.
        if (page>0) {
            for (int i=0; i<lines.size(); ++i) {
                if ((((TextLine)lines.elementAt(i)).flags & TextLine.PAGE_END) != 0) {
                    ++pe;
                            if (pe==page) {
                                line=i+1;            
                                break;
                            }
                }
            }
        }
        
        TextLine tl;
        
        if (font!=null) {
            g.setFont(font);
        }
        
        do {
            // At least one line is needed; empty text yields none, and elementAt then throws.
            tl=(TextLine)lines.elementAt(line);
            if (font != null) g.drawString(tl.text,x,y,Graphics.TOP|  Graphics.LEFT);
            y+=lineHeight;
            if ((tl.flags & TextLine.PARAGRAPH_END) != 0) {
                y+=lineHeight/2;
            }
            ++line;            
        } while (line < lines.size() && (tl.flags & TextLine.PAGE_END) ==0);           		
    }  
	
    final int countPages() {
        int pe=1;		
        // The last line is skipped so that a PAGE_END on it does not count an empty page. With
        // five lines flagged at indexes 2 and 4, only index 2 is counted, giving 2 pages.
        for (int i=0; i<lines.size()-1; ++i) {
            if ((((TextLine)lines.elementAt(i)).flags & TextLine.PAGE_END) != 0) {
                ++ pe;
            }
        }
        return pe;	
    }
	
}
