package com.velvatra.android.h5container.plugin.audio;

/**
 * The H5 recorder's command (RecordBridge.handleAction): actionType "1" start recording, "2" pause,
 * "3" pause and cancel, "4" stop, "5" upload the recording.
 */
public class GetYppRecordDataModel {
    public String actionType;
}
