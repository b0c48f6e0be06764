/*
 * Home screen fragment that loads the account, homescreen appointments, funnels, blog articles and
 * marketing content through use cases and shows each in its own section of the binding. The
 * success handlers for the account, homescreen, blog and marketing loads assign a backing property
 * whose setter pushes the value into the binding, so stored data and views stay in step. Because
 * fields outlive the view, onViewCreated assigns each of those properties to itself to replay its
 * setter against the new binding before fresh loads start. Adapters are created on first data and
 * cleared in onCreateView so the new RecyclerViews receive them.
 */
package com.bridelor.consumers.ui.home.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import com.amplitude.api.Amplitude
import com.google.firebase.analytics.FirebaseAnalytics
import com.bridelor.consumers.R
import com.bridelor.consumers.data.model.entities.Account
import com.bridelor.consumers.data.model.entities.BlogArticle
import com.bridelor.consumers.data.model.entities.Funnel
import com.bridelor.consumers.data.model.entities.MarketingItem
import com.bridelor.consumers.data.model.entities.UserHomescreen
import com.bridelor.consumers.databinding.FragmentMainBinding
import com.bridelor.consumers.domain.usecases.AccountUseCase
import com.bridelor.consumers.domain.usecases.BlogpostsUseCase
import com.bridelor.consumers.domain.usecases.FunnelUseCase
import com.bridelor.consumers.domain.usecases.NotificationsUseCase
import com.bridelor.consumers.extensions.hide
import com.bridelor.consumers.extensions.px
import com.bridelor.consumers.extensions.show
import com.bridelor.consumers.extensions.showIf
import com.bridelor.consumers.ui.BaseFragment
import com.bridelor.consumers.ui.home.HomeActivity
import com.bridelor.consumers.ui.home.dashboard.DashboardFragmentDirections
import com.bridelor.consumers.utils.applySchedulers
import com.bridelor.consumers.utils.decorators.MarginItemDecoration
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class MainFragment : BaseFragment() {

    override lateinit var binding: FragmentMainBinding

    /**
     * Null until data first arrives for the list; the refresh methods then create and attach the
     * adapter, and later calls only swap its data.
     */
    var appointmentsAdapter: AppointmentsAdapter? = null
    var funnelsAdapter: FunnelsAdapter? = null
    var blogArticlesAdapter: BlogArticlesAdapter? = null

    /**
     * Created on first access and kept for the fragment's lifetime, unlike the use cases that some
     * load methods construct inline.
     */
    val accountUseCase: AccountUseCase by lazy { AccountUseCase() }
    val funnelUseCase: FunnelUseCase by lazy { FunnelUseCase() }
    val notificationsUseCase: NotificationsUseCase by lazy { NotificationsUseCase() }

    private var account: Account? = null
        set(value) {
            // A null account blanks the name and hides both the join image and the membership
            // label.
            field = value
            binding.userName = value?.firstName ?: ""
            binding.ivJoinPuls.showIf(value != null && !value.isActiveMember)
            binding.tvMembership.showIf(value != null && value.isActiveMember)
            // Shows only the last word of the plan title, so a title of "Gold Plus" yields "Plus";
            // a null account, membership or title leaves the text null.
            binding.tvMembership.text = value?.membership?.planTitle?.split(" ")?.lastOrNull()
        }

    private var marketingItem: MarketingItem? = null
        set(value) {
            field = value
            // A null value is ignored, so a container shown earlier keeps its content and click
            // target.
            if (value != null) {
                binding.marketingItem = value
                binding.whatsNewContainer.show()
                // The listener captures this value, so a click opens the URL of the item that was
                // set when the listener was attached.
                binding.whatsNewContainer.setOnClickListener {  _ ->
                    findNavController().navigate(
                        DashboardFragmentDirections.actionMainFragmentToWebViewFragment(value.url)
                    )
                }
            }
        }

    private var userHomescreen: UserHomescreen? = null
        set(value) {
            field = value
            // Every assignment, including the replay in onViewCreated, re-renders the appointments
            // section.
            refreshAppointments()
        }

    private var blogArticles: List<BlogArticle>? = null
        set(value) {
            field = value
            // Every assignment, including the replay in onViewCreated, re-renders the blog
            // section.
            showBlogArticles(value)
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflates with the fragment's own layoutInflater; the passed inflater and container are
        // not used for the binding.
        binding = FragmentMainBinding.inflate(layoutInflater)

        // The old adapters belonged to the previous view's RecyclerViews; clearing them makes the
        // refresh methods create and attach fresh ones to the new view.
        appointmentsAdapter = null
        funnelsAdapter = null
        blogArticlesAdapter = null

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Blank until the account setter or the account load fills in the name.
        binding.userName = ""

        // Each self-assignment re-runs a setter against the new binding, replaying data kept from
        // an earlier view; on a first creation it passes null, which hides the appointments and
        // attaches an empty blog adapter. Funnels are not replayed and appear only when
        // loadFunnels returns.
        userHomescreen = userHomescreen
        blogArticles = blogArticles
        account = account
        marketingItem = marketingItem

        // Set unconditionally; the unread count from startNotificationsTimer only decides whether
        // the icon animation plays.
        binding.hasNotifications = true

        // The five loads run independently, so results may arrive in any order; each handler
        // updates only its own section.
        loadAccount()
        loadHomescreenData()
        loadFunnels()
        loadBlogArticles()
        loadMarketingContent()

        // Snaps the horizontal appointments list so a card settles in place after scrolling.
        LinearSnapHelper().attachToRecyclerView(binding.rvAppointments)
        binding.rvAppointments.addItemDecoration(MarginItemDecoration(8.px))
        binding.rvFunnels.addItemDecoration(MarginItemDecoration(10.px))
        binding.rvBlogArticles.addItemDecoration(MarginItemDecoration(8.px))

        // Switches the home activity's bottom tab to membership; nothing happens when the activity
        // is not a HomeActivity.
        binding.ivJoinPuls.setOnClickListener {
            (activity as? HomeActivity)?.binding?.bnvTabContainer?.selectedItemId = R.id.membershipFragment
        }

        // Same tab switch as the join image, so an active member reaches membership through the
        // label.
        binding.tvMembership.setOnClickListener {
            (activity as? HomeActivity)?.binding?.bnvTabContainer?.selectedItemId = R.id.membershipFragment
        }

        binding.ivNotificationsIcon.setOnClickListener { view ->
            findNavController().navigate(DashboardFragmentDirections.actionMainFragmentToNotificationsFragment())
        }

        binding.refferalContainer.setOnClickListener { view ->
            findNavController().navigate(DashboardFragmentDirections.actionMainFragmentToRefferalFragment())
        }

        // Clips the notifications icon to the rounded rectangle produced by
        // RoundedOutlineProvider.
        binding.ivNotificationsIcon.outlineProvider = RoundedOutlineProvider()
        binding.ivNotificationsIcon.clipToOutline = true
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, so each return to the foreground subscribes again and may replay
        // the animation.
        startNotificationsTimer()
    }

    // Load content

    private fun loadAccount() {
        accountUseCase.getAccount(invalidateCache = false).applySchedulers(this).subscribe(Consumer {
            account = it
            // A null id turns into the text "null" through toString before it is sent to
            // Amplitude.
            Amplitude.getInstance().setUserId(account?.id.toString())
            // Inside this let, it is the Context, not the account; Firebase Analytics is skipped
            // while the fragment has no context.
            context?.let {
                FirebaseAnalytics.getInstance(it).setUserId(account?.id.toString())
            }
        }, AccountLoadErrorConsumer)
    }

    private fun loadHomescreenData() {
        accountUseCase.getHomescreenData().applySchedulers(this).subscribe(
            Consumer {
                userHomescreen = it
            }, HomescreenLoadErrorConsumer)
    }

    private fun loadFunnels() {
        FunnelUseCase().getFunnelsList().applySchedulers(this).subscribe(
            Consumer {
                refreshFunnels(it)
            }, FunnelsLoadErrorConsumer)
    }

    private fun refreshFunnels(funnels: List<Funnel>) {
        // The first call builds the adapter, sets its data and attaches it with a horizontal
        // layout manager; later calls only replace the funnels.
        if (funnelsAdapter == null) {
            // The funnel URL is built from the account as it is at click time, which is still null
            // if the account load has not finished.
            funnelsAdapter = FunnelsAdapter { funnel ->
                findNavController().navigate(
                    DashboardFragmentDirections.actionMainFragmentToWebViewFragment(funnelUseCase.webviewUrlForFunnel(funnel, account))
                )
            }
            funnelsAdapter?.setFunnels(funnels)
            binding.rvFunnels.adapter = funnelsAdapter
            binding.rvFunnels.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        } else {
            funnelsAdapter?.setFunnels(funnels)
        }
    }

    private fun refreshAppointments() {
        // A null homescreen, null appointments or an empty list all take the hide branch.
        if (!userHomescreen?.appointments.isNullOrEmpty()) {
            binding.rvAppointments.show()
            binding.upcommingAppointmentsLabel.show()

            // The dots indicator is attached only when the adapter is first created, since later
            // updates keep the same RecyclerView.
            if (appointmentsAdapter == null) {
                appointmentsAdapter = AppointmentsAdapter(
                    userHomescreen?.appointments,
                    {
                        findNavController().navigate(
                                DashboardFragmentDirections.actionMainFragmentToAppointmentDetailsFragment(
                                    appointmentId = it.id
                                )
                            )
                    },
                    {
                        findNavController().navigate(
                            DashboardFragmentDirections.actionMainFragmentToCustomerChatFragment(
                                it.uuid!!
                            )
                        )
                    }
                )
                binding.rvAppointments.adapter = appointmentsAdapter
                binding.rvAppointments.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                binding.dotsIndicator.attachToRecyclerView(binding.rvAppointments)
            } else {
                appointmentsAdapter?.appointments = userHomescreen?.appointments
                // notifyDataSetChanged redraws every item after the list is replaced.
                appointmentsAdapter?.notifyDataSetChanged()
            }
        } else {
            binding.rvAppointments.hide()
            binding.upcommingAppointmentsLabel.hide()
        }
    }

    private fun loadBlogArticles() {
        BlogpostsUseCase().getBlogposts().applySchedulers(this).subscribe(
            Consumer {
                blogArticles = it
            }, BlogArticlesLoadErrorConsumer)
    }

    private fun showBlogArticles(blogArticles: List<BlogArticle>?) {
        // Null articles become an empty list, so a replay with no data still attaches an adapter
        // and later loads take the else branch.
        if (blogArticlesAdapter == null) {
            blogArticlesAdapter = BlogArticlesAdapter(blogArticles ?: emptyList(), { article ->
                article.url?.let {
                    findNavController().navigate(DashboardFragmentDirections.actionMainFragmentToWebViewFragment(it))
                }
            })
            binding.rvBlogArticles.adapter = blogArticlesAdapter
            binding.rvBlogArticles.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        } else {
            blogArticlesAdapter?.articles = blogArticles ?: emptyList()
            blogArticlesAdapter?.notifyDataSetChanged()
        }
    }

    private fun loadMarketingContent() {
        // Failures are only logged, and the What's New container keeps whatever state it had.
        AccountUseCase().getMarketingContent().applySchedulers(this).subscribe(
            Consumer {
                marketingItem = it
            },
            Consumer { Timber.e(it) }
        )
    }

    private fun startNotificationsTimer() {
        // Only a positive unread count plays the icon animation; zero leaves the icon still.
        notificationsUseCase.getNotificationsUnreadCount().applySchedulers(this).subscribe(
            Consumer { unreadNotificationsCount ->
                if (unreadNotificationsCount > 0) {
                    binding.ivNotificationsIcon.playAnimation()
                }
            },
            Consumer { Timber.e(it) }
        )
    }
}
