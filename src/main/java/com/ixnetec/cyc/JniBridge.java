/*
 * One-method callback that receives a single string message.
 */
package com.ixnetec.cyc;

public interface JniBridge {
    void onJniCall(String message);
}
