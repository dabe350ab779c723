// Stand-in for the printing plugin's print job: the plugin and the platform PrintJob (null until started).
package net.nfet.flutter.printing;

import android.print.PrintJob;

public class g {
    public final b b;
    public PrintJob c;

    public g(b printing, PrintJob job) {
        b = printing;
        c = job;
    }
}
