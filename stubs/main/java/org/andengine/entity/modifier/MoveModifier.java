// Stand-in for AndEngine's MoveModifier: the code only declares fields of this type.
package org.andengine.entity.modifier;

public class MoveModifier {
}
