// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served on Maven Central):
// the chart's description label; the callers only switch it off, and the stand-in draws none.
// No settings.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
