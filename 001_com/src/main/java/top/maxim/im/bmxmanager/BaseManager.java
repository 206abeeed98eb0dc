package top.maxim.im.bmxmanager;

/**
 * Base of the IM managers. The IM runs over the WOWNOWIM socket (com.quanera.im.tcp); no BMX SDK
 * is linked, so initTestBMXSDK only records the environment index it was given.
 */
public class BaseManager {

    protected static int sEnvironment;

    public static void initTestBMXSDK(int environment) {
        sEnvironment = environment;
    }
}
