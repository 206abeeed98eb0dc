// Stand-in for MagicIndicator (not served here).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

public enum BadgeAnchor {
    CONTENT_TOP, CONTENT_RIGHT
}
