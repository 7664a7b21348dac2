/*
 * An empty final class in this package, with no fields or methods.
 */
package cn.selritor.note.widget.pop;

public final class PopArea$$ExternalSyntheticBackport0
{
}
