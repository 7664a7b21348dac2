package cn.selritor.note.model;

/**
 * Common supertype of the models; each model sends its own requests through RequestParams.
 */
public class BaseModel {
}
