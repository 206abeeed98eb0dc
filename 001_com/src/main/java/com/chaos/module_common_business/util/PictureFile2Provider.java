package com.chaos.module_common_business.util;

import androidx.core.content.FileProvider;

/** 图片 FileProvider */
public class PictureFile2Provider extends FileProvider {
}
