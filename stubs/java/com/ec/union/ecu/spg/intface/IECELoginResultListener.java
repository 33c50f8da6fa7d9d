package com.ec.union.ecu.spg.intface;

import com.ec.union.ecu.spg.model.UserInfo;

/** Stand-in for the sign-in SDK's login callback. */
public interface IECELoginResultListener {
    void onSuccess(UserInfo userInfo);

    void onFailure(String error);
}
