package com.huawei.hmf.tasks;

/** Stand-in for Huawei's task failure callback (HMS push is not present). */
public interface OnFailureListener {
    void onFailure(Exception e);
}
