package com.alipay.sdk.app;

/** Test side only: makes the Alipay stand-in pay the orders it is given (it answers unpaid otherwise). */
public class PaidAlipay {
    public static void set(boolean paid) {
        PayTask.paid = paid;
    }
}
