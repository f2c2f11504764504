// Stand-in for an R8-named Google Mobile Ads internal: a mediation listener (named only as a type).
package mediation;

public interface MediationListener {
}
