/*
 * A bus message that pairs an integer type with an optional payload; the one-argument constructor
 * leaves the payload null.
 */
package com.rallemex.culturalcentre.rx

class RxMessageObject(var type: Int, var any: Any?) {
    constructor(i: Int) : this(i, null)
}
