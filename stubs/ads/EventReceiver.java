// Stand-in for an R8-named Google Mobile Ads internal: receives client events.
package ads;

import adclient.ClientEvent;

public interface EventReceiver {
    void receive(ClientEvent event);
}
