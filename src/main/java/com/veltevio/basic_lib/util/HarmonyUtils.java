package com.veltevio.basic_lib.util;

/** Tells HarmonyOS from Android: HarmonyOS reports its brand through com.huawei.system.BuildEx. */
public class HarmonyUtils {

    public static boolean isHarmonyOs() {
        try {
            Class<?> buildEx = Class.forName("com.huawei.system.BuildEx");
            Object brand = buildEx.getMethod("getOsBrand").invoke(null);
            return "harmony".equalsIgnoreCase(String.valueOf(brand));
        } catch (Throwable t) {
            return false;
        }
    }
}
