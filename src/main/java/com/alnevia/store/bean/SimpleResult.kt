/*
 * Declares a BaseBean subclass that adds no fields or methods of its own.
 */
package com.alnevia.store.bean

import com.alnevia.store.base.BaseBean

class SimpleResult : BaseBean()
