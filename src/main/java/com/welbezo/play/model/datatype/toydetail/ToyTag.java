/*
 * Declares a type with no fields or methods; its instances carry no data.
 */
package com.welbezo.play.model.datatype.toydetail;

public class ToyTag {
}
