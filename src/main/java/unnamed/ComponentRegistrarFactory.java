/*
 * One ComponentFactory type whose id chooses which Firebase registrar's static creation method
 * builds the component from the container. This lets a single class stand in for eight different
 * factories.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;

public final class ComponentRegistrarFactory implements ComponentFactory {
    /**
     * Fixed at construction. Ids 0 to 6 select specific registrar methods, and every other value
     * falls to the default.
     */
    public final int id;

    public ComponentRegistrarFactory(int i) {
        this.id = i;
    }

    @Override // com.google.firebase.components.ComponentFactory
    public final Object create(ComponentContainer componentContainer) {
        switch (this.id) {
            case 0:
                return DefaultUserAgentPublisher.a(componentContainer);
            case 1:
                return ExecutorsRegistrar.g(componentContainer);
            case 2:
                return ExecutorsRegistrar.e(componentContainer);
            case 3:
                return ExecutorsRegistrar.a(componentContainer);
            case 4:
                return ExecutorsRegistrar.d(componentContainer);
            case 5:
                return FirebaseInstallationsRegistrar.a(componentContainer);
            case 6:
                return FirebaseMessagingRegistrar.a(componentContainer);
            // The default catches any id outside 0 to 6, including negatives, so an unexpected id
            // builds the transport component instead of failing.
            default:
                return TransportRegistrar.a(componentContainer);
        }
    }
}
