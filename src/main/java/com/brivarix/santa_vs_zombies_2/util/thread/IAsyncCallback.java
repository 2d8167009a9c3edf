/*
 * Declares a callback contract with a work step and a completion step.
 */
package com.brivarix.santa_vs_zombies_2.util.thread;

public interface IAsyncCallback{
	void workToDo();
	void onComplete();
}
