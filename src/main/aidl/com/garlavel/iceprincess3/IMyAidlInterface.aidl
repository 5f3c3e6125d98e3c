package com.garlavel.iceprincess3;

interface IMyAidlInterface {
    void setAppCloseTimestamp(long timestamp);
}
