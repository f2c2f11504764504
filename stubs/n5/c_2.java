// Stand-in for Google Mobile Ads' AdListener (R8 name n5.c_2): every event does nothing.
package n5;

public class c_2 {
}
