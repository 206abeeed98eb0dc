package com.chaos.module_common_business.util;

import androidx.core.content.FileProvider;

/** 下载APK FileProvider*/
public class DownloadApkProvider extends FileProvider {
}
