package unnamed;

/**
 * The end of the organization search started by InputOrganizationClickListener: kind 0 takes the
 * OrganizationResults and publishes them for the suggestion list; any other kind takes the error,
 * which clears the list and the loading flag.
 */
public final class OrganizationSearchConsumer implements Callback3 {
    public final OrganizationViewModel viewModel;
    public final int kind;

    public OrganizationSearchConsumer(OrganizationViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void call(Object value) {
        if (kind == 0) {
            viewModel.organizationLiveData.setValue(value);
            return;
        }
        Logger2.error("search organization error: %s", value);
        viewModel.getLoading().setValue(Boolean.FALSE);
        viewModel.organizationLiveData.setValue(null);
    }
}
