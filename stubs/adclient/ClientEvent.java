// Stand-in for an R8-named Google Mobile Ads internal: a client event handed to an EventReceiver.
package adclient;

public class ClientEvent {
}
