// Stand-in for Baidu trace's LocationMode: the location source setting (kept, not used).
package com.baidu.trace;

public enum LocationMode {
    High_Accuracy, Battery_Saving, Device_Sensors
}
