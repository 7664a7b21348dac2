/*
 * Declares an empty final class in the activity package, with no fields or methods.
 */
package cn.selritor.note.activity;

public final class FeedBackActivity2$$ExternalSyntheticBackport0 {
}
