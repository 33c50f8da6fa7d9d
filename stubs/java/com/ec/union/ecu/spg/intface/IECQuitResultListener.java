package com.ec.union.ecu.spg.intface;

/** Stand-in for the SDK's quit callback. */
public interface IECQuitResultListener {
    void onQuit();

    void onCancel();
}
