/*
 * Open Serializable base that the bean classes extend; it adds no members.
 */
package com.alnevia.store.base

import java.io.Serializable

open class BaseBean : Serializable {
}
