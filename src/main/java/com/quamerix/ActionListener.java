/*
 * Callback for a named action, taking any number of untyped arguments.
 */
package com.quamerix;

public interface ActionListener
{
	void doAction(Object...params);
}
