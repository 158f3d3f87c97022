package com.talveza.artifact.mine.model;

import com.talveza.artifact.common.base.BaseModel;

/**
 * Reply of getNewMessage. The mine screen reads nothing from it beyond code and msg.
 */
public class MessageNewModel extends BaseModel {
}
