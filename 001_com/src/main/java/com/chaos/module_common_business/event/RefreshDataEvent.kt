/*
 * Carries no data, and as a plain class its instances compare by identity only.
 */
package com.chaos.module_common_business.event

class RefreshDataEvent
