/*
 * Element marker for one alternative of a sum.
 */
package telsavio.made

trait MadeSubElem extends MadeElem
