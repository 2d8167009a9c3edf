/*
 * Declares an empty utility class with no fields or methods.
 */
package com.brivarix.santa_vs_zombies_2.util;

public class StateLocationHelper {
}
