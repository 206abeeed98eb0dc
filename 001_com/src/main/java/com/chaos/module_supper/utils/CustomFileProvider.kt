/*
 * Empty FileProvider subclass that inherits all its behaviour unchanged.
 */
package com.chaos.module_supper.utils

import androidx.core.content.FileProvider

class CustomFileProvider : FileProvider()
