// Stand-in for emoji2 EmojiSpan: a span object marking an emoji's range in text.
package androidx.emoji2.text;

public class A {
}
