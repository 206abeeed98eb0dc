package com.chaos.module_common_business.view
