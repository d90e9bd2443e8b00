/*
 * One wrapped line of text with its PARAGRAPH_END and PAGE_END bit flags.
 */
package Main;

class TextLine {
    public String text;
    public int flags;
    public static final int PARAGRAPH_END=1;
    public static final int PAGE_END=2;
}
