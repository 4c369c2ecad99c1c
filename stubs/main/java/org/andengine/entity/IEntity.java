// Stand-in for AndEngine's IEntity: the node type that modifiers and child lookups hand out; it is updated like an update handler.
package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;

public interface IEntity extends IUpdateHandler {
	float getX();

	float getY();

	void setPosition(float pX, float pY);

	boolean isVisible();

	void setVisible(boolean pVisible);

	boolean hasParent();

	IEntity getParent();

	void setRotation(float pRotation);
}
