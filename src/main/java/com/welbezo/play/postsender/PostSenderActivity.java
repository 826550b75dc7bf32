/*
 * Declares an empty activity class with no fields, methods or base type.
 */
package com.welbezo.play.postsender;

public class PostSenderActivity {
}
