// Stand-in for the colour picker's colour listener (c.c.a.f_2), part of a small working colour picker.
package c.c.a;

/**
 * Told the colour under the finger as the user touches the wheel.
 */
public interface f_2 {
    void a(int colour);
}
