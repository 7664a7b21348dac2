// Stands in for XPopup (com.lxj.xpopup), not served by Maven Central.
package com.lxj.xpopup.enums;

/**
 * Which side a drawer opens on, or where an attached popup goes relative to its anchor.
 */
public enum PopupPosition {
    Right,
    Top,
    Bottom
}
