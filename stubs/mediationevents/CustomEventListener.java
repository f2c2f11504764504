// Stand-in for an R8-named Google Mobile Ads internal: a custom-event listener (named only as a type).
package mediationevents;

public interface CustomEventListener {
}
