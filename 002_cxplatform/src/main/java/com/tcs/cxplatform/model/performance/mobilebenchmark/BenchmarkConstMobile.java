/*
 * Fractional weights for five mobile KPIs, summing to 1.0; the mobile score divides its weighted
 * sum by their total.
 */
package com.tcs.cxplatform.model.performance.mobilebenchmark;

public final class BenchmarkConstMobile {
    public static final double AppLaunchTime=0.4;
    public static final double CPU=0.15;
    public static final double RAM=0.15;
    public static final double AppInternalStorage=0.15;
    public static final double NetWorkStats=0.15;

}
