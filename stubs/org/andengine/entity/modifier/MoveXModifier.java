// Stand-in for AndEngine's MoveXModifier: MenuInterface only declares a field of this type and
// never makes one, so the stand-in has no members.
package org.andengine.entity.modifier;

public class MoveXModifier {
}
