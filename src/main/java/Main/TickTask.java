/*
 * Runs on each timer firing by calling the canvas's tick method C().
 */
package Main;

import java.util.TimerTask;

class TickTask extends TimerTask {
    private final P c;
    public TickTask(P c) {
        this.c=c; 
    }
    public final void run() {
        c.C();
    }       
}
