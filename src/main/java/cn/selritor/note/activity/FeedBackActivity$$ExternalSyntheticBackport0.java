/*
 * Declares an empty final class in the activity package; it has no fields or methods.
 */
package cn.selritor.note.activity;

public final class FeedBackActivity$$ExternalSyntheticBackport0 {
}
