/*
 * Holds the engine given at construction and passes each scene from setScene to it.
 */
package com.jalroza.fun.maker.cake.pop;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;

public class SceneManager {
	public Engine myEngine;

	public SceneManager(Engine engin) {
		myEngine = engin;
	}

	public void setScene(Scene scene) {
		myEngine.setScene(scene);
	}
}
