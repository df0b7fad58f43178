/*
 * Integer weights for five page KPIs, summing to 40; the web benchmark score divides its weighted
 * sum by this total.
 */
package com.tcs.cxplatform.model.performance.benchmark;

public final class BenchmarkConst {
    public static final int WeightageTTFB=10;
    public static final int WeightageFVC=10;
    public static final int WeightageTTI=8;
    public static final int WeightageLT=7;
    public static final int WeightageFLT=5;

}
