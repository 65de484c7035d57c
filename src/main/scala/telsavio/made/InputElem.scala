/*
 * Element marker for one field or parameter input.
 */
package telsavio.made

trait InputElem extends MadeElem
