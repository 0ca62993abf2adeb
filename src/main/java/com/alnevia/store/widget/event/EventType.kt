/*
 * Singleton object that is declared but holds no members.
 */
package com.alnevia.store.widget.event

object EventType {
}
