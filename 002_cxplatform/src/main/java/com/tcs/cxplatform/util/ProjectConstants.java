/*
 * Shared constants: rating labels, module, browser, OS and connection enums, a severity scale with
 * numeric ids, the mobile security rating bands, and two mutable static fields.
 */
package com.tcs.cxplatform.util;

import com.tcs.cxplatform.model.CheckPoint;

import java.util.Map;

public class ProjectConstants {

    public static final String BELOW_AVERAGE = "Below Average";
    public static final String AVERAGE = "Average";

    public enum MODULETYPE {
        ACCESSIBILITY,
        CROSSBROWSER,
        SECURITY,
        PERFORMANCE,
        USABILITY,
        SECURITY_MOBILE
    }

    /**
     * Non-final static shared by every caller; it starts at 0.0 because no initialiser is given.
     */
    public static double TOLERANCE;

    public enum ConnectionType {
        UNIDIRECTION,
        BIDIRECTION
    }

    public enum BROWSERS {
        FIREFOX, // Firefox
        CHROME, // Google Chrome
        INTERNETEXPLORER, // Internet explorer
        SAFARI,  // Safari
        PHANTOM, // Phantom
        EDGE // Microsoft edge
    }

    public enum Severity {

        /**
         * Larger id means more severe: HIGH is 3, MEDIUM 2, LOW 1.
         */
        HIGH(3),
        MEDIUM(2),
        LOW(1);

        private int severityid;

        Severity(int severityid) {
            this.severityid = severityid;
        }

        public int getSeverityid() {
            return severityid;
        }

    }

    public enum MOBILEOS {
        ANDROID,
        IOS
    }

    public enum MOBILESECURITYRATINGRANGE {

        /**
         * Each band lists its high bound first. Together the bands cover every whole number from 0
         * to 227, for example 199 is R4 and 200 is R5.
         */
        R5(227, 200),
        R4(199, 167),
        R3(166, 123),
        R2(122, 96),
        R1(95, 0);

        double startrange;
        double endrange;

        MOBILESECURITYRATINGRANGE(double startrange, double endrange) {
            this.startrange = startrange;
            this.endrange = endrange;
        }

        public double getStartrange() {
            return startrange;
        }

        public double getEndrange() {
            return endrange;
        }

    }

    public static final String S3_SCRIPT_LOCATION = "AutomationScript";

    /**
     * Non-final static map keyed by CheckPoint; it is null until assigned, since no initialiser is
     * given.
     */
    public static Map<CheckPoint, Boolean> statusmap;


}
